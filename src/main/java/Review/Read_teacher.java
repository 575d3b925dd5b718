/*
 * Holds an inst_id value in a static field; main does nothing.
 */
package Review;

public class Read_teacher {
	public static int inst_id;

	public static void main(String[] args) {
	}
}
