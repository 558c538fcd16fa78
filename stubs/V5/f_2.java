// Stand-in for the camera plug-in's shrunk picture callback: its camera, continuation and measurement holder.
package V5;

public class f_2 {
    public Object Y;
    public Object Z;
    public Object d0;
}
