// Stand-in for the host's plug-in component type that the plug-in's helper class extends.
package plugin

interface PluginComponent
