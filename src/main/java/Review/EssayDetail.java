/*
 * Holds the selected paper ID in a static field that Detail reads in every query.
 */
package Review;

//保存选定的论文序号ID

public class EssayDetail {
	public static int ID;

	public static void main(String[] args) {
		
	}
}
