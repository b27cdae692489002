/*
 * Orders teacher entries by their character field: equal values tie, "@" goes before everything,
 * "#" goes after everything, and other values use plain String order.
 */
package com.renteto.parents.x.utils.pinyinutils;

import com.renteto.parents.api.response.GoodsTeacherListResponse;

import java.util.Comparator;

/**
 * Compares teachers by their pinyin initial; "@" sorts first, "#" sorts last.
 */
public class PinyinComparator implements Comparator<GoodsTeacherListResponse.ResultBean.DataBean> {

	@Override
	public int compare(GoodsTeacherListResponse.ResultBean.DataBean o1, GoodsTeacherListResponse.ResultBean.DataBean o2) {
		if (o1.character.equals(o2.character)) {
			return 0;
		}
		// This is checked before the "#" branch, so "@" against "#" yields -1.
		if (o1.character.equals("@")||o2.character.equals("#")) {
			return -1;
		} else if (o1.character.equals("#")||o2.character.equals("@")) {
			return 1;
		} else {
			return o1.character.compareTo(o2.character);
		}
	}

}
