package backend;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 一个接口的处理方法：由请求算出回复。
 */
public interface Handler {
    Reply handle(Req req) throws Exception;
}
