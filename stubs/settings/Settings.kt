// Stands in for the app SDK's settings models: groups, items, sections, layout and the change handler (types only).
package settings

class SettingGroup

class SettingItem

class SettingsSection

class SettingsLayout

class SettingsHandler
