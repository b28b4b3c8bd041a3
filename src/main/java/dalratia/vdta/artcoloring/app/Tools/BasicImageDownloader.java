/*
 * Fetches a URL into an in-memory byte buffer, and writes such a buffer to a file, each on
 * AsyncTask's thread pool. Results reach listeners on the main thread through onProgressUpdate and
 * onPostExecute. Failures travel as ImageError, which carries either the HTTP status or one of its
 * own negative codes, so the sign tells a server answer from a local failure. The downloader's
 * listener is fixed at construction and shared by every download it starts, while the static
 * writeToDisk takes its own listener.
 */
package dalratia.vdta.artcoloring.app.Tools;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file into memory and writes downloaded bytes to disk, each in the background, with
 * the results delivered on the main thread.
 */
public class BasicImageDownloader {

    private final OnImageLoaderListener mImageLoaderListener;

    public BasicImageDownloader(OnImageLoaderListener listener) {
        this.mImageLoaderListener = listener;
    }

    public interface OnImageLoaderListener {
        void onError(ImageError error);

        void onProgressChange(int percent);

        void onComplete(ByteArrayOutputStream result);
    }

    public interface OnFileSaveListener {
        void onFileSaved();

        void onFileSaveError(ImageError error);
    }

    /**
     * Fetches url. With displayProgress the listener hears the percentage read whenever it grows
     * (only when the server tells the length). An HTTP error answer is reported with its status
     * code, any other failure with ERROR_GENERAL_EXCEPTION.
     */
    public void download(Context context, final String url, final boolean displayProgress) {
        // Each call builds its own task, so downloads can overlap. error is set on the worker
        // thread and read in onPostExecute, which AsyncTask runs after doInBackground returns.
        new AsyncTask<Void, Integer, ByteArrayOutputStream>() {
            private ImageError error;

            @Override
            protected ByteArrayOutputStream doInBackground(Void... params) {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    int status = connection.getResponseCode();
                    // Any status other than 200, such as 204 or 404, ends the task with that
                    // status as its error code, before any body is read.
                    if (status != HttpURLConnection.HTTP_OK) {
                        error = new ImageError("Server answered " + status + " for " + url, status);
                        return null;
                    }
                    int length = connection.getContentLength();
                    // getContentLength is -1 when no length is sent, so the buffer starts at 1024
                    // bytes at least and grows as needed.
                    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(length, 1024));
                    InputStream in = connection.getInputStream();
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        int total = 0;
                        // Starts at -1 so that the first chunk is published even when it rounds to
                        // 0 percent.
                        int lastPercent = -1;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            total += read;
                            if (displayProgress && length > 0) {
                                // Long arithmetic keeps total*100 from overflowing once more than
                                // about 21 MB are read. For example, 3000 of 12000 bytes gives 25.
                                // A percent is published only when it rises, so several reads
                                // inside one percent send a single update.
                                int percent = (int) (total * 100L / length);
                                if (percent > lastPercent) {
                                    lastPercent = percent;
                                    publishProgress(percent);
                                }
                            }
                        }
                    } finally {
                        in.close();
                    }
                    return out;
                } catch (IOException e) {
                    error = new ImageError(e.getMessage(), ImageError.ERROR_GENERAL_EXCEPTION);
                    // The IOException is kept as the cause so that its stack trace reaches the
                    // listener.
                    error.initCause(e);
                    return null;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                mImageLoaderListener.onProgressChange(values[0]);
            }

            @Override
            protected void onPostExecute(ByteArrayOutputStream result) {
                // A null result only comes from the two failure paths above, and each of them sets
                // error.
                if (result == null) {
                    mImageLoaderListener.onError(error);
                } else {
                    mImageLoaderListener.onComplete(result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Writes the bytes to file in the background. An existing file is kept, and reported with
     * ERROR_FILE_EXISTS, unless shouldOverwrite.
     */
    public static void writeToDisk(final File file, final ByteArrayOutputStream data,
                                   final OnFileSaveListener listener, final boolean shouldOverwrite) {
        // This check runs on the caller's thread, so this error reaches the listener before
        // writeToDisk returns, unlike the background results.
        if (file.exists() && !shouldOverwrite) {
            listener.onFileSaveError(new ImageError("File already exists: " + file.getPath(),
                    ImageError.ERROR_FILE_EXISTS));
            return;
        }
        new AsyncTask<Void, Void, ImageError>() {
            @Override
            protected ImageError doInBackground(Void... params) {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    data.writeTo(out);
                    out.flush();
                    return null;
                } catch (IOException e) {
                    ImageError error = new ImageError(e.getMessage(), ImageError.ERROR_GENERAL_EXCEPTION);
                    error.initCause(e);
                    return error;
                } finally {
                    // A failure while closing is dropped; the task still reports success if the
                    // write and flush worked.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            @Override
            protected void onPostExecute(ImageError error) {
                if (error == null) {
                    listener.onFileSaved();
                } else {
                    listener.onFileSaveError(error);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Extends Throwable so it can hold a cause and a stack trace. errorCode is an HTTP status for
     * server answers, or one of the negative constants below.
     */
    public static final class ImageError extends Throwable {

        public static final int ERROR_GENERAL_EXCEPTION = -1;
        public static final int ERROR_FILE_EXISTS = -2;

        private final int errorCode;

        public ImageError(String message, int errorCode) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
