// Stand-in for the StringFunctions B4A class library (adr.stringfunctions): only the trim the program calls.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	private BA ba;

	public String _initialize(BA parentBa) {
		ba = new BA(parentBa, this, "adr.stringfunctions.stringfunctions");
		return "";
	}

	/** The text with its leading and trailing blanks removed. */
	public String _vv3(String text) {
		return text.trim();
	}
}
