/*
 * Interface whose copyWith returns a manifest built from a raw list of keys.
 */
package manifest;

import java.util.List;

public interface FilterableManifest {
    FilterableManifest copyWith(List keys);
}
