-- Static catalogue database shipped as src/main/assets/static_en.db (AppContext copies
-- static_<lang>.db at every start). Made-up data: a few collections and ten figurines.
-- Build (from the project root):
--   rm -f src/main/assets/static_en.db && python3 -c "import sqlite3,sys; c=sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1]).read()); c.close()" src/main/assets-src/static_en.sql src/main/assets/static_en.db
-- Tables and columns follow the DAOs in com.fenrozo.mikroscope.staticdata.dao.

CREATE TABLE Param (KEY TEXT PRIMARY KEY NOT NULL, VALUE TEXT);
CREATE TABLE Classes (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL);
CREATE TABLE Collection (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL, "ORDER" INTEGER NOT NULL, SEASON INTEGER NOT NULL);
CREATE TABLE EffectArea (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL);
CREATE TABLE EffectType (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL);
CREATE TABLE Frequency (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL);
CREATE TABLE Scope (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL);
CREATE TABLE Power (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL, Label_Html TEXT NOT NULL, DESCRIPTION TEXT NOT NULL,
  Description_Html TEXT NOT NULL, IS_COMMON INTEGER NOT NULL);
CREATE TABLE Reward (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL, REWARD_LEVEL_ID INTEGER NOT NULL, DESCRIPTION TEXT NOT NULL,
  Description_Html TEXT NOT NULL, TYPE TEXT NOT NULL, RULES_VERSION TEXT NOT NULL);
CREATE TABLE AdditionnalEffect (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL, Label_Html TEXT NOT NULL, DESCRIPTION TEXT NOT NULL,
  Description_Html TEXT NOT NULL, Visible INTEGER NOT NULL);
CREATE TABLE FigurineStatic (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL, LEVEL INTEGER NOT NULL, INIT INTEGER NOT NULL,
  PM INTEGER NOT NULL, PV INTEGER NOT NULL, PA INTEGER NOT NULL, TEAM_LIMIT INTEGER NOT NULL, IS_MOB INTEGER NOT NULL,
  IMAGE_CARAC_FR INTEGER NOT NULL, IMAGE_CARAC_EN INTEGER NOT NULL, IMAGE_CARAC_IT INTEGER NOT NULL, IMAGE_CARAC_PT INTEGER NOT NULL,
  IMAGE_CARAC_DE INTEGER NOT NULL, IMAGE_CARAC_ES INTEGER NOT NULL, IMAGE_VERSO INTEGER NOT NULL, IMAGE_FIGURINE INTEGER NOT NULL,
  COLLECTION_ID INTEGER NOT NULL);
CREATE TABLE Spell (_id INTEGER PRIMARY KEY, LABEL TEXT NOT NULL, DISPLAY_ADDITIONNAL_EFFECT TEXT, DISPLAY_ADDITIONNAL_EFFECT_FOR_DROID TEXT,
  COST_PM INTEGER NOT NULL, COST_PV INTEGER NOT NULL, COST_PA INTEGER NOT NULL, FIGURINE_ID INTEGER NOT NULL,
  FREQUENCY_ID INTEGER NOT NULL, SCOPE_ID INTEGER NOT NULL, MIN_PO TEXT, MAX_PO TEXT, INVOC_NUMBER INTEGER NOT NULL,
  INVOC_FIGURINE_ID TEXT, TYPE_EFFECT_ID INTEGER NOT NULL, EFFECT_NUMBER INTEGER NOT NULL);
CREATE TABLE Figurine_Class (_id INTEGER PRIMARY KEY, FIGURINE_ID INTEGER NOT NULL, CLASS_ID INTEGER NOT NULL);
CREATE TABLE Figurine_Power (_id INTEGER PRIMARY KEY, FIGURINE_ID INTEGER NOT NULL, POWER_ID INTEGER NOT NULL);

INSERT INTO Param VALUES ('version', '1.0'), ('lang', 'en');

INSERT INTO Collection VALUES (1, 'Dawn Vale', 1, 1), (2, 'Ember Coast', 2, 1), (3, 'Frost Reach', 3, 2);

-- 19 and 48 are the boss classes (Converter.BOSS_CLASS_ID, BOSS_LIST_CLASS_ID)
INSERT INTO Classes VALUES (1, 'Warrior'), (2, 'Archer'), (3, 'Mage'), (4, 'Healer'), (5, 'Beast'),
  (19, 'Boss'), (48, 'Warlord');

-- ids 1-12 as RessourceConverter.getSpellDamage reads them
INSERT INTO EffectType VALUES (1, 'None'), (2, 'Neutral'), (3, 'Water'), (4, 'Fire'), (5, 'Earth'), (6, 'Air'),
  (7, 'Heal'), (8, 'Neutral drain'), (9, 'Water drain'), (10, 'Fire drain'), (11, 'Earth drain'), (12, 'Air drain');

-- ids 1-8 as RessourceConverter.getSpellScope reads them
INSERT INTO Scope VALUES (1, 'Self'), (2, 'Line of sight'), (3, 'Line of sight, fixed range'), (4, 'Straight line'),
  (5, 'Straight line, fixed range'), (6, 'Without line of sight'), (7, 'Without line of sight, fixed range'), (8, 'Close combat');

-- 2-4 have their own colour (RessourceConverter.getSpellColorId)
INSERT INTO Frequency VALUES (1, 'Unlimited'), (2, 'Once per turn'), (3, 'Twice per game'), (4, 'Once per game');

INSERT INTO EffectArea VALUES (1, 'Single cell'), (2, 'Cross'), (3, 'Line of three'), (4, 'Ring');

INSERT INTO Power VALUES
  (1, 'Sturdy', 'Sturdy', 'Loses one less health point per hit.', 'Loses one less <img src=PV> per hit.', 1),
  (2, 'Swift', 'Swift', 'Gains one movement point on its first turn.', 'Gains one <img src=PM> on its first turn.', 1),
  (3, 'Flame ward', 'Flame ward <img src=FEU>', 'Takes no fire damage.', 'Takes no <img src=FEU> damage.', 0),
  (4, 'Tidecaller', 'Tidecaller <img src=EAU>', 'Water spells cost one action point less.', '<img src=EAU> spells cost one <img src=PA> less.', 0),
  (5, 'Regrowth', 'Regrowth <img src=HEAL>', 'Heals two at the end of its turn.', 'Heals 2 <img src=PV> at the end of its turn.', 0);

INSERT INTO Reward VALUES
  (1, 'Copper charm', 1, 'One figurine gains one action point.', 'One figurine gains one <img src=PA>.', 'Charm', 'Base'),
  (2, 'Amber token', 1, 'Move one figurine one cell.', 'Move one figurine one cell.', 'Token', 'V2'),
  (3, 'Silver lance', 2, 'One attack deals two more damage.', 'One attack deals 2 more <img src=NEUTRE> damage.', 'Weapon', 'Base'),
  (4, 'Golden crown', 3, 'Your boss heals fully.', 'Your boss heals all <img src=PV>.', 'Relic', 'Base');

INSERT INTO AdditionnalEffect VALUES
  (1, 'Burn', 'Burn <img src=FEU>', 'Loses one health point at the start of its turn.', 'Loses 1 <img src=PV> at the start of its turn.', 1),
  (2, 'Slow', 'Slow <img src=PM>', 'Has one movement point less.', 'Has one <img src=PM> less.', 1),
  (3, 'Shield', 'Shield', 'The next hit is ignored.', 'The next hit is ignored.', 1),
  (4, 'Unused', 'Unused', 'Not shown in the list.', 'Not shown in the list.', 0);

-- _id, LABEL, LEVEL, INIT, PM, PV, PA, TEAM_LIMIT, IS_MOB, IMAGE_CARAC_FR/EN/IT/PT/DE/ES, IMAGE_VERSO, IMAGE_FIGURINE, COLLECTION_ID
-- A valid team sums level 12 with 3 to 8 figurines, e.g. 1 + 3 + 4 + 6.
INSERT INTO FigurineStatic VALUES
  (1, 'Aldric - Knight', 3, 5, 3, 10, 6, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1),
  (2, 'Aldric - Sage', 3, 4, 3, 8, 6, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1),
  (3, 'Brindle', 2, 6, 4, 7, 6, 2, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1),
  (4, 'Cobalt Warden', 4, 3, 3, 14, 6, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1, 2),
  (5, 'Dusk Hound', 1, 8, 5, 5, 5, 3, 0, 0, 1, 0, 0, 0, 0, 1, 1, 2),
  (6, 'Ember Witch', 3, 5, 3, 8, 7, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1, 2),
  (7, 'Frostjaw', 6, 2, 3, 20, 7, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1, 3),
  (8, 'Grimveil', 6, 3, 3, 18, 7, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1, 3),
  (9, 'Pebble Imp', -1, -1, 3, 4, 4, 3, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1),
  (10, 'Spark Wisp', -1, -1, 4, 3, 5, 3, 1, 1, 1, 0, 0, 0, 0, 0, 0, 2);

INSERT INTO Figurine_Class (FIGURINE_ID, CLASS_ID) VALUES (1, 1), (2, 3), (3, 2), (4, 1), (4, 4), (5, 5), (6, 3), (7, 19),
  (7, 5), (8, 48), (8, 1), (9, 5), (10, 3);

INSERT INTO Figurine_Power (FIGURINE_ID, POWER_ID) VALUES (1, 1), (2, 4), (3, 2), (4, 1), (4, 5), (5, 2), (6, 3), (7, 1),
  (7, 3), (8, 1), (9, 2), (10, 3);

-- _id, LABEL, DISPLAY_ADDITIONNAL_EFFECT, ..._FOR_DROID, COST_PM, COST_PV, COST_PA, FIGURINE_ID, FREQUENCY_ID, SCOPE_ID,
-- MIN_PO, MAX_PO, INVOC_NUMBER, INVOC_FIGURINE_ID (";"-joined mob ids), TYPE_EFFECT_ID, EFFECT_NUMBER
INSERT INTO Spell VALUES
  (1, 'Cleave', '', '', 0, 0, 3, 1, 1, 8, '1', '1', 0, NULL, 2, 3),
  (2, 'Shield bash', 'Slow', 'Slow <img src=PM>', 0, 0, 4, 1, 2, 8, '1', '1', 0, NULL, 5, 2),
  (3, 'Water bolt', '', '', 0, 0, 4, 2, 1, 2, '1', '4', 0, NULL, 3, 3),
  (4, 'Arrow volley', '', '', 0, 0, 3, 3, 1, 3, '2', '5', 0, NULL, 6, 2),
  (5, 'Call the imps', '', '', 0, 0, 5, 3, 4, 2, '1', '2', 2, '9', 1, 0),
  (6, 'Mend', 'Heals 3', 'Heals 3 <img src=PV>', 0, 0, 3, 4, 2, 6, '1', '3', 0, NULL, 7, 3),
  (7, 'Bite', '', '', 0, 0, 3, 5, 1, 8, '1', '1', 0, NULL, 2, 2),
  (8, 'Fire lash', 'Burn', 'Burn <img src=FEU>', 0, 0, 4, 6, 2, 4, '1', '3', 0, NULL, 4, 3),
  (9, 'Wisp swarm', '', '', 0, 2, 4, 6, 3, 2, '1', '2', 1, '10;9', 1, 0),
  (10, 'Frost breath', '', '', 1, 0, 5, 7, 2, 5, '2', '2', 0, NULL, 9, 4),
  (11, 'Warcry', 'Shield', 'Shield', 0, 0, 3, 8, 4, 1, '0', '0', 0, NULL, 1, 0),
  (12, 'Crushing blow', '', '', 0, 0, 5, 8, 1, 8, '1', '1', 0, NULL, 11, 5),
  (13, 'Pebble throw', '', '', 0, 0, 3, 9, 1, 7, '1', '3', 0, NULL, 5, 1),
  (14, 'Spark', '', '', 0, 0, 3, 10, 1, 6, '1', '4', 0, NULL, 12, 1);
