/*
 * Puts entries whose sort letter is "@" or "#" after all others and orders the rest by plain
 * string comparison of their sort letters.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import com.ralsaza.adoor.thefirstdoor.entity.FriendListEntity;

import java.util.Comparator;

/**
 * Orders friends by their sort letter, with "@" and "#" entries last.
 */
public class PinyinComparator implements Comparator<FriendListEntity.DataBean> {
    @Override
    public int compare(FriendListEntity.DataBean o1, FriendListEntity.DataBean o2) {
        String s1 = o1.getSortLetters(), s2 = o2.getSortLetters();
        boolean last1 = "@".equals(s1) || "#".equals(s1), last2 = "@".equals(s2) || "#".equals(s2);
        // Two such entries count as equal; otherwise the flagged one goes after the other.
        if (last1 || last2) return last1 == last2 ? 0 : last1 ? 1 : -1;
        return s1.compareTo(s2);
    }
}
