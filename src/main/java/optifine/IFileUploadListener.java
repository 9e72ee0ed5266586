package optifine;

/** Told by a FileUploadThread that it posted the content, or of the exception that stopped it. */
public interface IFileUploadListener {
    void fileUploadFinished(String url, byte[] content, Throwable exception);
}
