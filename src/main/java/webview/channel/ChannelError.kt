/*
 * Throwable that carries a string code and arbitrary details alongside its message.
 */
package webview.channel

class ChannelError(val code: String, message: String?, val details: Any?) : Throwable(message)
