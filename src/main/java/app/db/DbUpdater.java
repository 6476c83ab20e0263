/*
 * Applies schema steps to the shared DbUtils based on the old and new version numbers held in
 * DBean. update logs the pair, then runs the table upgrades and then the step-statis table
 * creation inside one try.
 */
package app.db;

import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;
import com.lanmetro.pbook.bean.dbbean.CourseStepStatisBean;
import com.lanmetro.pbook.bean.dbbean.PeriodResStatusBean;
import com.lanmetro.pbook.bean.home.homeadvert.DBean;

public class DbUpdater {

	public DBean version;
	public final String tag = "DBUpdater";
	public DbUtils db;
	
	public DbUpdater(DbUtils db,DBean version){
		this.db = db;
		this.version = version;
	}
	
	private void upgradeTables() throws DbException{
		// Below this newversion no step in this method runs; createStepStatisTable checks its own
		// threshold separately.
		if(version.newversion < 4982140) return;
		// An oldversion of -1, or equal old and new versions, skips the CourseResCacheBean steps.
		if(version.oldversion != -1 && version != null && version.oldversion != version.newversion){
    		if(version.oldversion < 4982130) db.createTableIfNotExist(CourseResCacheBean.class);
	    	if(version.oldversion == 4982130){
	    		db.execNonQuery("alter table CourseResCacheBean add catalogdate TEXT");
	    		db.execNonQuery("alter table CourseResCacheBean add modelid TEXT");
	    		db.execNonQuery("alter table CourseResCacheBean add resrootpath TEXT");
	    		db.execNonQuery("alter table CourseResCacheBean add periodname TEXT");
	    	}
    	}
    	// Exact equality only, so a newversion above 4982140 does not create this table here.
    	if(version.newversion == 4982140){
    		db.createTableIfNotExist(PeriodResStatusBean.class);
    	}
	}
	
	private void createStepStatisTable() throws DbException{
		if(version.newversion >= 4982150){
			db.createTableIfNotExist(CourseStepStatisBean.class);
		}
		
	}
	
	public void update(){
		String info = "数据库更新信息如下： ";
		
		info += version.oldversion + "--->" + version.newversion;
		Log.i("DBUpdater", info);
		
		try {
			// Both calls share one try, so an exception in upgradeTables also skips
			// createStepStatisTable.
			this.upgradeTables();
			this.createStepStatisTable();
		} catch (Exception e) {
			Log.e(tag, e.toString());
		}

	}
}
