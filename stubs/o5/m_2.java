// Stand-in for the message engine's shrunk codec; messages pass as they are.
package o5;

public class m_2 {
}
