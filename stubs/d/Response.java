// Stands in for okhttp3.Response (OkHttp 3.14.9, a final class) under its short name d.Response.
package d;

public final class Response {

    final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }
}
