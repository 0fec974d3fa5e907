/*
 * Builds and maintains the plugin's YAML files: config.yml, Translations.yml, one file per enabled
 * mob under Mobs/ and one per enabled block under Blocks/. Each file is loaded, given defaults
 * with copyDefaults on and saved back, so missing keys are written while values already in the
 * file are kept. onEnable runs this in order: config, translations, command and listeners, then
 * mob and block files. DropsCommand's Reload repeats it, so the names listed in config.yml decide
 * which per-entry files exist.
 */
package Drop;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Read directly by DropsCommand for every message, so TranslationsLoading must have run before
	 * the command can answer.
	 */
	File Translations;
	FileConfiguration TranslationsFile;
	
	/**
	 * Reassigned for each enabled name, so after LoadMobs it refers to the last mob processed.
	 */
	public File Mob;
	public FileConfiguration MobFile;
	
	public File Block;
	public FileConfiguration BlockFile;
	
	public void LoadMobs(){
		// A name like Cave_Spider yields Mobs/Cave_Spider.yml with the default InGameName "Cave
		// Spider".
		for(String name : getConfig().getStringList("Enabled-Mobs")){
			if (name != null){
				Mob = new File(getDataFolder(), "Mobs/" + name + ".yml");
				MobFile = YamlConfiguration.loadConfiguration(Mob);
				MobFile.options().copyDefaults(true);
				// Starts from any worlds already in the file and appends world and enabled_world.
				// Because file values win over defaults, this list only matters when the file has
				// no Enabled.Mob-Worlds, where the default becomes exactly those two names.
				List<String> worlds = MobFile.getStringList("Enabled.Mob-Worlds");
				worlds.add("world");
				worlds.add("enabled_world");
				MobFile.addDefault("Debug", false);
				MobFile.addDefault("InGameName", name.replaceAll("_", " "));
				MobFile.addDefault("Permission", "RandomDrops.Drops");
				MobFile.addDefault("NumberOfRewards", 20);
				MobFile.addDefault("Enabled.Mob-Worlds", worlds);
				MobFile.addDefault("Enabled.DefaultMobDrops", true);
				MobFile.addDefault("Enabled.DefaultMobExpDrop", true);
				MobFile.addDefault("DropItemInNormalWay", true);
				MobFile.addDefault("OnMonsterDeath.Reward.1.Message", "&2%playername%: I killed %mob% and got &6%amount%x %item%");
				MobFile.addDefault("OnMonsterDeath.Reward.1.Command", false);
				MobFile.addDefault("OnMonsterDeath.Reward.1.Give.Material", "Stick");
				MobFile.addDefault("OnMonsterDeath.Reward.1.Give.Amount", 1);
				try {
					// Saving writes the defaults for any missing keys; a failure is only printed
					// and the loop goes on with the next name.
					MobFile.save(Mob);
				} catch (Exception ed) {
					ed.printStackTrace();
				}
				// Runs only when the save above did not create the file.
				if (!Mob.exists()) {
					this.saveResource("Mobs/" + name + ".yml", false);
				}
			}
		}
	}
	
	/**
	 * Same as LoadMobs, for Enabled-Blocks under Blocks/. It also gives Iron_pickaxe and
	 * Diamond_pickaxe as default tools.
	 */
	public void LoadBlocks(){
		for(String name : getConfig().getStringList("Enabled-Blocks")){
			if (name != null){
				Block = new File(getDataFolder(), "Blocks/" + name + ".yml");
				BlockFile = YamlConfiguration.loadConfiguration(Block);
				// Works like the worlds list: an Enabled.Tools already in the file is kept,
				// otherwise the default is the two pickaxes.
				List<String> tools = BlockFile.getStringList("Enabled.Tools");
				BlockFile.options().copyDefaults(true);
				tools.add("Iron_pickaxe");
				tools.add("Diamond_pickaxe");
				List<String> worlds = BlockFile.getStringList("Enabled.Block-Worlds");
				worlds.add("world");
				worlds.add("enabled_world");
				BlockFile.addDefault("Debug", false);
				BlockFile.addDefault("Permission", "RandomDrops.Drops");
				BlockFile.addDefault("InGameName", name.replaceAll("_", " "));
				BlockFile.addDefault("NumberOfRewards", 20);
				BlockFile.addDefault("Enabled.Tools", tools);
				BlockFile.addDefault("Enabled.DefaultBlockDrops", true);
				BlockFile.addDefault("Enabled.Block-Worlds", worlds);
				BlockFile.addDefault("DropItemInNormalWay", true);
				BlockFile.addDefault("OnBlockDestroy.Reward.1.Message", "&2%playername%: I destroyed %block% and got &6%amount%x %item%");
				BlockFile.addDefault("OnBlockDestroy.Reward.1.Command", false);
				BlockFile.addDefault("OnBlockDestroy.Reward.1.Give.Material", "Gold_Nugget");
				BlockFile.addDefault("OnBlockDestroy.Reward.1.Give.Amount", 1);
				try {
					BlockFile.save(Block);
				} catch (Exception ed) {
					ed.printStackTrace();
				}
				if (!Block.exists()) {
					this.saveResource("Blocks/" + name + ".yml", false);
				}
			}
		}
	}
	
	/**
	 * Config defaults are written first because LoadMobs and LoadBlocks read the enabled lists.
	 * Translations load before the command is registered because DropsCommand reads
	 * TranslationsFile.
	 */
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		saveConfig();
		TranslationsLoading();
		saveTranslations();
		getCommand("Drops").setExecutor(new DropsCommand(this));
    	// Each listener gets this instance, giving it access to the config and the per-entry
    	// files.
    	getServer().getPluginManager().registerEvents(new PlayerDestroyBlockEvent(this), this);
    	getServer().getPluginManager().registerEvents(new PlayerKillMobEvent(this), this);
		LoadMobs();
		LoadBlocks();
	}

	public void onDisable() {
		// Re-reads config.yml from disk and saves it straight back, so in-memory changes made
		// since the last load are replaced by the disk contents before writing.
		getServer().getPluginManager().getPlugin(getDescription().getName()).reloadConfig();
		saveConfig();
	}

	/**
	 * Called from onEnable and from Reload; each call replaces Translations and TranslationsFile
	 * with a fresh load.
	 */
	public void TranslationsLoading() {
		Translations = new File(this.getDataFolder(), "Translations.yml");
		TranslationsFile = YamlConfiguration.loadConfiguration(Translations);
		TranslationsFile.options().copyDefaults(true);
		// Key names must match the strings DropsCommand passes to getString, including
		// UknownCommand. The placeholders %version%, %command%, %mobs% and %blocks% are filled in
		// there.
		TranslationsFile.addDefault("Prefix", "&5Drops &e>>>");
		TranslationsFile.addDefault("Line", "&2-=-=-=-=-=-=-=-=-=-=-");
		TranslationsFile.addDefault("UknownCommand", "&4Uknown command");
		TranslationsFile.addDefault("NoPermissions", "&4You do not have permissions for that !");
		TranslationsFile.addDefault("Version", "&2Plugin version: &c%version%");
		TranslationsFile.addDefault("Config.Reloaded", "&2Configurations are reloaded.");
		TranslationsFile.addDefault("Help.Version", "&c%command% &7- &6Show you version of plugin.");
		TranslationsFile.addDefault("Help.Reload", "&c%command% &7- &6Reload all configurations.");
		TranslationsFile.addDefault("Words.Reload", "&c-=-=-=-=-< &6Reload &c>-=-=-=-=-");
		TranslationsFile.addDefault("Words.Version", "&c-=-=-=-=-< &6Version &c>-=-=-=-=-");
		TranslationsFile.addDefault("Words.Help", "&c-=-=-=-=-< &6Help &c>-=-=-=-=-");
		TranslationsFile.addDefault("Words.Lists", "&c-=-=-=-=-< &6Lists &c>-=-=-=-=-");
		TranslationsFile.addDefault("List.EnabledMobs", "&aEnabled mobs: &6%mobs%");
		TranslationsFile.addDefault("List.EnabledBlocks", "&aEnabled blocks: &6%blocks%");
		TranslationsFile.addDefault("List.Empty", "&cLists are empty");
		saveTranslations();
		if (!Translations.exists()) {
			this.saveResource("Translations.yml", false);
		}
	}

	/**
	 * Errors are printed rather than thrown, so callers carry on with the in-memory values even if
	 * the file was not written.
	 */
	public void saveTranslations() {
		try {
			TranslationsFile.save(Translations);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
