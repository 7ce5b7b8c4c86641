package com.sylavio.freerv.utils;

import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The panel handed to the adapter's event subs (typed PanelWrapper there): it wraps an item's
 * BALayout, set by the adapter through setObject.
 */
public class My_PanelWrapper extends PanelWrapper {
}
