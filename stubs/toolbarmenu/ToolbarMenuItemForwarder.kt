// Stand-in for the toolbar's forwarder of menu-view item clicks (obfuscated outside code).
package toolbarmenu

class ToolbarMenuItemForwarder(@JvmField val host: Any)
