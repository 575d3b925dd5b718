/*
 * Plain holder for a paper type's id, name, sort order and explanation, with a getter and setter
 * for each field.
 */
package paper_type;

/*
 * 论文类型实体类
 * id类别id;name 类别名称;sort 排序;explain 说明
 */
public class ArticleType {
	// 论文类别id
	private Integer paper_type_id;

	// 论文类别名称
	private String paper_type_name;

	// 论文类别排序
	private Integer paper_type_sort;

	// 论文类别说明
	private String paper_type_explain;

	/**
	 * Leaves every field null, so callers fill it through the setters.
	 */
	public ArticleType() {

	}

	/**
	 * Assigns the four values as given without checks; the boxed Integer fields may hold null for
	 * a missing id or sort.
	 */
	public ArticleType(Integer paper_type_id, String paper_type_name, Integer paper_type_sort, String paper_type_explain) {
		this.paper_type_id = paper_type_id;
		this.paper_type_name = paper_type_name;
		this.paper_type_sort = paper_type_sort;
		this.paper_type_explain = paper_type_explain;
	}

	public Integer getPaper_type_id() {
		return paper_type_id;
	}

	public void setPaper_type_id(Integer paper_type_id) {
		this.paper_type_id = paper_type_id;
	}

	public String getPaper_type_name() {
		return paper_type_name;
	}

	public void setPaper_type_name(String paper_type_name) {
		this.paper_type_name = paper_type_name;
	}

	public Integer getPaper_type_sort() {
		return paper_type_sort;
	}

	public void setPaper_type_sort(Integer paper_type_sort) {
		this.paper_type_sort = paper_type_sort;
	}

	public String getPaper_type_explain() {
		return paper_type_explain;
	}

	public void setPaper_type_explain(String paper_type_explain) {
		this.paper_type_explain = paper_type_explain;
	}
}
