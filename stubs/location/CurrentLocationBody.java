// Stand-in for the location library's current-location call body.
package location;

import playtasks.CancellationToken;

public class CurrentLocationBody {
    public CurrentLocationBody(CurrentLocationRequest request, CancellationToken token, int kind, boolean flag) {
    }
}
