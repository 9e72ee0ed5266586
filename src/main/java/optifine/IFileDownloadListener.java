package optifine;

/** Told by a FileDownloadThread of the bytes it downloaded, or of the exception that stopped it. */
public interface IFileDownloadListener {
    void fileDownloadFinished(String url, byte[] bytes, Throwable exception);
}
