/*
 * Contract for paper data access: read all rows as paper_2 and set the mark of one paper by its
 * id.
 */
package test;

import java.util.ArrayList;

public interface chaxun
{
    /**
     * 查询所有数据
     */
    ArrayList<paper_2> querryAllData();

    /**
     * 更新评分
     */
    int updateMark(long ID, int mark);
}
