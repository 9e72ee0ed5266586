/*
 * Runs one HTTP fetch on its own thread and reports the outcome to a listener. run passes the URL
 * and Minecraft's proxy to HttpPipeline.get. It then calls fileDownloadFinished with the bytes and
 * a null exception, or, if anything is thrown, with null bytes and the caught exception.
 */
package optifine;

import net.minecraft.client.Minecraft;

public class FileDownloadThread extends Thread {
    private String urlString;
    private IFileDownloadListener listener;

    public String getUrlString() {
        return this.urlString;
    }

    public IFileDownloadListener getListener() {
        return this.listener;
    }

    public FileDownloadThread(String urlString,
            IFileDownloadListener fileDownloadListener) {
        this.urlString = null;
        this.listener = null;
        this.urlString = urlString;
        this.listener = fileDownloadListener;
    }

    @Override
    public void run() {
        try {
            // Blocks this thread until the whole body has been read into memory.
            byte[] bytes = HttpPipeline.get(this.urlString,
                    Minecraft.getMinecraft().getProxy());
            this.listener.fileDownloadFinished(this.urlString, bytes, null);
        } catch (Exception e) {
            // On failure, the listener receives null bytes plus the exception, so it must check
            // which argument is set.
            this.listener.fileDownloadFinished(this.urlString, null, e);
            return;
        }
        "".length();
        if (((0xa8 ^ 0xaf) & ~(0x24 ^ 0x23)) != 0) {
            return;
        }
    }
}
