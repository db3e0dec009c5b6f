// Stand-in for a view-compat menu callback type (obfuscated outside code); the code calls none of its members.
package viewcompat

interface HostMenuCallback
