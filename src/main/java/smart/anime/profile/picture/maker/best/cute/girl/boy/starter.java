package smart.anime.profile.picture.maker.best.cute.girl.boy;

import anywheresoftware.b4a.BA;

/**
 * The app's service module: ServiceHelper.StarterHelper runs its service_create once a process,
 * before the first activity goes on.
 */
public class starter {
public static BA processBA;
public static smart.anime.profile.picture.maker.best.cute.girl.boy.fileprovider _provider = null;
public static String  _process_globals() throws Exception{
_provider = new smart.anime.profile.picture.maker.best.cute.girl.boy.fileprovider();
return "";
}
public static String  _service_create() throws Exception{
// _provider is made in _process_globals, so that must run before service_create.
_provider._initialize(processBA);
return "";
}
}
