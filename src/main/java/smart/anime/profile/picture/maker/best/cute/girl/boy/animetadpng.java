/*
 * Shows a horizontal row of asset pictures whose names are kept in _listanh, and reports taps to
 * the module that holds the view. _initialize keeps the caller's BA and event name and creates the
 * empty list. _designercreateview keeps the base panel. _napanh must come after both, because it
 * builds the Amir_RecyclerView inside _mbase and sizes the items from its height. The _rv_ subs
 * answer the list's events, and each tap is passed on as <event>_click with this object as sender.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.sylavio.freerv.Amir_RecyclerView;

/**
 * Custom view: a horizontal list of the asset pictures named in _listanh; a tap raises
 * <event>_click in the module that holds the view.
 */
public class animetadpng {
public BA ba;
public BA _callbackba = null;
public String _meventname = "";
public PanelWrapper _mbase = null;
public Amir_RecyclerView _rv = null;
public List _listanh = null;
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// The view's own BA, with this object as the module, so the rv_ subs below are found here and not
// in the caller.
ba = new BA(_ba, this, "smart.anime.profile.picture.maker.best.cute.girl.boy.animetadpng");
// The caller's BA, used only to raise <event>_click in the caller.
_callbackba = _ba;
_meventname = _eventname;
_listanh = new List();
_listanh.Initialize();
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (PanelWrapper) _base;
return "";
}
public String  _napanh() throws Exception{
// square items of the panel's height, side by side
_rv = new Amir_RecyclerView();
_rv.Initializer(ba,"rv").ListView().Horizontal().Build();
_rv.AddToParent(_mbase.getObject(),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
// Items are square, with both sides equal to the base panel's height; a 120 px base gives 120 by
// 120 items.
_rv.DefaultAdapter().SetLayout(_mbase.getHeight(),_mbase.getHeight());
return "";
}
public int  _rv_getitemcount() throws Exception{
return _listanh.getSize();
}
public String  _rv_oncreateviewholder(PanelWrapper _parent,int _viewtype) throws Exception{
ImageViewWrapper _iv = new ImageViewWrapper();
_iv.Initialize(ba,"");
_iv.setGravity(Common.Gravity.FILL);
// The image is 8 dip smaller than the item and inset 4 dip, matching the square item size set in
// _napanh.
_parent.AddView((View)(_iv.getObject()),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (4)),(int) (_mbase.getHeight()-Common.DipToCurrent((int) (8))),(int) (_mbase.getHeight()-Common.DipToCurrent((int) (8))));
return "";
}
public String  _rv_onbindviewholder(PanelWrapper _parent,int _position) throws Exception{
((ImageView) _parent.GetView((int) (0)).getObject()).setImageBitmap(Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),BA.ObjectToString(_listanh.Get(_position))).getObject());
return "";
}
public String  _rv_onitemclick(PanelWrapper _parent,int _position) throws Exception{
// Neither the position nor the panel is passed on, so the caller learns only that some picture was
// tapped.
_callbackba.raiseEvent(this,_meventname + "_click");
return "";
}
}
