/*
 * Video quality choices; ALL is an unmodifiable List in declaration order.
 */
package video;

import java.util.List;

public enum VideoQuality {
    SD, HD, FHD, UHD, LOWEST, HIGHEST;

    public static final List<VideoQuality> ALL = List.of(SD, HD, FHD, UHD, LOWEST, HIGHEST);
}
