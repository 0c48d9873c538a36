package status;

import app.api.ResponseHandler;
import app.api.ServiceResponse;

import c.d.d.a_2;
import c.d.f.d_2;
import c.h.c.j_2;

public class StatusRequest extends ResponseHandler {

    /**
     * Listener with no caller-facing outcome: unlike the other requests here, it holds no callback
     * or progress host to report to.
     */
    public d_2 callback = new d_2() {
        @Override
        public void onError(a_2 apiError) {
            // Errors are ignored.
        }

        @Override
        public void onResponse(String json) {
            ServiceResponse response = new j_2().a(json, ServiceResponse.class);
        }
    };
}
