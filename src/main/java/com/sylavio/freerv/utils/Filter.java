package com.sylavio.freerv.utils;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;

/**
 * A B4A List of the items of allList whose text (String.valueOf) contains searchText, ignoring
 * case, in their original order. The source list is not changed.
 */
@BA.ShortName("Filter")
public class Filter extends anywheresoftware.b4a.objects.collections.List {

	public Filter(String searchText, List<Object> allList) {
		// Both sides are lowercased with the same locale, BA.cul. An empty searchText matches
		// every item, and a null item matches as the text "null".
		String search = searchText.toLowerCase(BA.cul);
		List<Object> found = new ArrayList<Object>();
		for (Object item : allList) {
			if (String.valueOf(item).toLowerCase(BA.cul).contains(search))
				found.add(item);
		}
		setObject(found);
	}
}
