// Stand-in for the HttpUtils2 library's HttpJob class module: a GET with HttpURLConnection on a worker thread, then jobdone(job) on the target module.
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	private BA ba;
	private final request _req = new request();
	private byte[] response = new byte[0];

	/** The request settings of a job. */
	public static class request {
		private int timeout = 30000;

		public void setTimeout(int ms) {
			timeout = ms;
		}
	}

	/** ba is the BA of the target module; jobdone is raised through it. */
	public String _initialize(BA ba, String name, Object target) {
		// The target is ignored in this stub, unlike the real HttpJob, which keeps it and raises
		// JobDone on that module.
		this.ba = ba;
		_jobname = name;
		return "";
	}

	public request _getrequest() {
		return _req;
	}

	/** Starts a GET of link on httputils2service's workers; jobdone(job) follows on the main looper. */
	public String _download(final String link) {
		if (httputils2service._executor == null)
			throw new IllegalStateException("httputils2service process globals have not run.");
		httputils2service._executor.execute(new Runnable() {
			public void run() {
				get(link);
				ba.raiseEventFromDifferentThread(httpjob.this, null, 0, "jobdone", false, new Object[] {httpjob.this});
			}
		});
		return "";
	}

	private void get(String link) {
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(link).openConnection();
			c.setConnectTimeout(_req.timeout);
			c.setReadTimeout(_req.timeout);
			c.setRequestMethod("GET");
			int code = c.getResponseCode();
			if (code >= 200 && code < 300) {
				response = c.getInputStream().readAllBytes();
				_success = true;
			} else {
				InputStream err = c.getErrorStream();
				String body = err == null ? "" : new String(err.readAllBytes(), StandardCharsets.UTF_8);
				_errormessage = body.length() > 0 ? body : code + " " + c.getResponseMessage();
				_success = false;
			}
		} catch (Exception e) {
			_errormessage = e.toString();
			_success = false;
		} finally {
			if (c != null)
				c.disconnect();
		}
	}

	/** The downloaded text, read as UTF-8. */
	public String _getstring() {
		return new String(response, StandardCharsets.UTF_8);
	}
}
