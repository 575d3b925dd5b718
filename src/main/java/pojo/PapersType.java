/*
 * Describes one paper type as a plain bean: an id, a name, an int sort position and a String show
 * setting, each read and written through unchecked accessors, with toString printing all four.
 */
package pojo;

public class PapersType {
    // 论文类型id
    private Long paper_type_id;
    // 论文类型名称
    private String paper_type_name;
    // 排列顺序
    private int paper_type_sort;
    // enable disable
    private String paper_type_show;

    public Long getPaper_type_id() {
        return paper_type_id;
    }

    public void setPaper_type_id(Long paper_type_id) {
        this.paper_type_id = paper_type_id;
    }

    public String getPaper_type_name() {
        return paper_type_name;
    }

    public void setPaper_type_name(String paper_type_name) {
        this.paper_type_name = paper_type_name;
    }

    public int getPaper_type_sort() {
        return paper_type_sort;
    }

    public void setPaper_type_sort(int paper_type_sort) {
        this.paper_type_sort = paper_type_sort;
    }

    public String getPaper_type_show() {
        return paper_type_show;
    }

    public void setPaper_type_show(String paper_type_show) {
        this.paper_type_show = paper_type_show;
    }

    @Override
    public String toString() {
        return "PapersType{" +
                "paper_type_id=" + paper_type_id +
                ", paper_type_name='" + paper_type_name + '\'' +
                ", paper_type_sort=" + paper_type_sort +
                ", paper_type_show='" + paper_type_show + '\'' +
                '}';
    }
}
