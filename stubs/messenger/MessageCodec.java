// Stand-in for the message engine's codec; messages pass as they are.
package messenger;

public class MessageCodec {
}
