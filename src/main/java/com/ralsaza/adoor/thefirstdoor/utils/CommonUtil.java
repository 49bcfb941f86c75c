/*
 * Small static helpers for null-or-empty checks, lookups in parallel code and label arrays, and
 * fetching a ListView row view by adapter position.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class CommonUtil {

	public static boolean isEmpty(List l) {
		return l == null || l.isEmpty();
	}

	public static boolean isEmpty(TextView v) {
		// Whitespace-only text counts as empty because of the trim; v itself must be non-null.
		return TextUtils.isEmpty(v.getText().toString().trim());
	}

	public static boolean validationStrLen(String str, int len) {
		return !TextUtils.isEmpty(str) && str.length() >= len;
	}

	/**
	 * arrayEN and arrayCN are parallel arrays: the label at the first matching index is returned,
	 * and an empty key or no match gives "".
	 */
	public static String getValueByKey(String key, String[] arrayEN, String[] arrayCN) {
		if (!TextUtils.isEmpty(key)) {
			for (int i = 0; i < arrayEN.length; i++) {
				if (key.equals(arrayEN[i])) {
					return arrayCN[i];
				}
			}
			return "";
		}
		return "";
	}

	public static String getValueByKey(String [] key, String [][] arrayEN, String[] arrayCN) {
		if (key != null) {
			for (int i = 0; i < arrayEN.length; i++) {
				// Both parts of the two-element key must match the same row, so key must hold at
				// least two entries.
				if (key[0].equals(arrayEN[i][0]) && key[1].equals(arrayEN[i][1])) {
					return arrayCN[i];
				}
			}
			return "";
		}
		return "";
	}

	public static int getIndexByKey(String key, String[] arrayEN) {
		if (!TextUtils.isEmpty(key)) {
			for (int i = 0; i < arrayEN.length; i++) {
				if (key.equals(arrayEN[i])) {
					return i;
				}
			}
			return -1;
		}
		return -1;
	}

	public static View getViewByPosition(int pos, ListView listView) {
		final int firstListItemPosition = listView.getFirstVisiblePosition();
		// Example: with first visible position 10 and 5 children, positions 10 to 14 are on screen
		// and 12 maps to child 2; position 20 is built fresh by the adapter, so it is not a view
		// shown on screen.
		final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

		if (pos < firstListItemPosition || pos > lastListItemPosition) {
			return listView.getAdapter().getView(pos, null, listView);
		} else {
			final int childIndex = pos - firstListItemPosition;
			return listView.getChildAt(childIndex);
		}
	}
}
