/*
 * Stand-in for the company's comment server: keeps each POSTed comment, prints it and answers a
 * BaseRespBean whose data is the number of comments kept. Run: java stubs/server/CommentServer.java <port>
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CommentServer {
    public static void main(String[] args) throws Exception {
        List<String> comments = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/comment", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            comments.add(URLDecoder.decode(body.replaceFirst("^content=", ""), StandardCharsets.UTF_8));
            System.out.println("comment " + comments.size() + ": " + comments.get(comments.size() - 1));
            byte[] reply = ("{\"code\":0,\"msg\":\"ok\",\"data\":" + comments.size() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }
}
