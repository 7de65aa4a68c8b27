-- Local store shipped as src/main/assets/localstore.db (AppContext copies it when absent). It starts
-- empty: localdata.dao.DaoMaster creates its tables (IF NOT EXISTS) when the store is opened.
-- Build (from the project root):
--   rm -f src/main/assets/localstore.db && python3 -c "import sqlite3,sys; c=sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1]).read()); c.close()" src/main/assets-src/localstore.sql src/main/assets/localstore.db
PRAGMA user_version = 1;
