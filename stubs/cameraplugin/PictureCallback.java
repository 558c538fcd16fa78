// Stand-in for the camera plug-in's picture callback: its camera, continuation and measurement holder.
package cameraplugin;

public class PictureCallback {
    public Object camera;
    public Object continuation;
    public Object measurement;
}
