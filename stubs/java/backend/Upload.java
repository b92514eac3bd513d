package backend;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * multipart 请求里的一个文件部分。
 */
public class Upload {
    public final String fileName;   // 客户端给出的文件名
    public final byte[] data;       // 文件内容

    public Upload(String fileName, byte[] data) {
        this.fileName = fileName;
        this.data = data;
    }
}
