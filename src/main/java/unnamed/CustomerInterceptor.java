/*
 * Adds the token of the Customer given at construction to each OkHttp request; the customer is
 * fixed for the interceptor's life, so a different account needs a new interceptor.
 */
package unnamed;

import com.fenrozo.mikroscope.cloud.MikrocloudApiManager;
import com.fenrozo.mikroscope.localdata.dto.Customer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the connected customer's access token with every request (Authorization header). Without
 * a customer or token the request goes out unchanged.
 */
public final class CustomerInterceptor implements Interceptor {
    final MikrocloudApiManager apiManager;
    final Customer customer;

    public CustomerInterceptor(MikrocloudApiManager apiManager, Customer customer) {
        this.apiManager = apiManager;
        this.customer = customer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An empty token counts as none, so no blank Authorization header is sent.
        if (customer == null || customer.getToken() == null || customer.getToken().isEmpty()) {
            return chain.proceed(request);
        }
        // header() replaces any Authorization value already on the request, and the token is sent
        // as it is, with no scheme prefix.
        return chain.proceed(request.newBuilder().header("Authorization", customer.getToken()).build());
    }
}
