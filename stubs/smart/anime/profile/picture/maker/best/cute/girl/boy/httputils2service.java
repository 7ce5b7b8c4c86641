// Stand-in for the HttpUtils2 library's service module (httputils2service): the worker threads that run httpjob downloads.
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class httputils2service {
	/** Runs the jobs' requests off the main thread; made by _process_globals. */
	public static ExecutorService _executor;

	public static String _process_globals() throws Exception {
		if (_executor == null) {
			_executor = Executors.newCachedThreadPool(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "httpjob");
					t.setDaemon(true);
					return t;
				}
			});
		}
		return "";
	}
}
