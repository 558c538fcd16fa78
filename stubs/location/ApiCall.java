// Stand-in for the services library's API call builder and the call it builds.
package location;

public class ApiCall {
    public boolean autoResolve;
    public int methodKey;
    public Object body;
    public Object features;

    public ApiCall() {
    }

    public ApiCall(ApiCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        body = builder.body;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
