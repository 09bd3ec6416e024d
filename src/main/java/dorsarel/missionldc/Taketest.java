package dorsarel.missionldc;

/**
 * Holds the Question type that Submiterr declares. The test-taking screen itself is not part of
 * this project.
 */
public class Taketest {

	public static class Question {
	}
}
