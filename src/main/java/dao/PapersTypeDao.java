/*
 * Declares a lookup returning every paper type for selection lists.
 */
package dao;

import java.util.ArrayList;

import pojo.PapersType;

public interface PapersTypeDao {
//    获取论文类型列表
    ArrayList<PapersType> querryAllData();
}
