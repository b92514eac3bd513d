package backend;

/**
 * 一个接口的处理方法：由请求算出回复。
 */
public interface Handler {
    Reply handle(Req req) throws Exception;
}
