package smart.anime.profile.picture.maker.best.cute.girl.boy;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * Shares files through androidx's FileProvider (authority "<package>.provider"); files must first
 * be copied into _sharedfolder, the "shared" folder of the app's files dir named in
 * res/xml/provider_paths.xml.
 */
public class fileprovider {
public BA ba;
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
ba = new BA(_ba, this, "smart.anime.profile.picture.maker.best.cute.girl.boy.fileprovider");
// Only a path string. MakeDir below creates the folder if it is missing.
_sharedfolder = anywheresoftware.b4a.objects.streams.File.getDirInternal() + "/shared";
anywheresoftware.b4a.objects.streams.File.MakeDir(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"shared");
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// getUriForFile throws IllegalArgumentException for a file outside the provider's configured
// paths, and the authority must match the provider's declared one.
return FileProvider.getUriForFile(ba.context, BA.packageName + ".provider", new java.io.File(_sharedfolder, _filename));
}
public String  _setfileuriasintentdata(IntentWrapper _intent,String _filename) throws Exception{
_intent.getObject().setData((Uri) _getfileuri(_filename));
// Lets the app that receives the intent read the content URI.
_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
