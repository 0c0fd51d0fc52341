package app.net;

/**
 * Listener for HTTP request.
 */
public interface RequestListener {

  /**
   * Called before fetching data from the API.
   */
  void onStart();

  void onResult(String result);

  /**
   * Reports the current progress.
   */
  void onProgress(int progress);

  void onStatus(String status);
}
