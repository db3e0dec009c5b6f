// Stand-in for the menu widgets' callback types (obfuscated outside code); the code calls none of their members.
package menuwidget

interface MenuPresenterCallback

interface ToolbarItemClickListener
