/*
 * Keeps per-item exposure counts as ExposureCountEntity rows in an xUtils DbUtils database,
 * matched by id and, when given, type. save() looks up an existing row through findExposureCount()
 * and either bumps its count or stores the new entity. findList() and removeAll() read and clear
 * all rows. Database exceptions are caught inside the methods and printed or ignored, so a failure
 * shows up as a null result or a skipped write.
 */
package com.ralsaza.adoor.thefirstdoor.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.ralsaza.adoor.thefirstdoor.utils.CommonUtil;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;

import java.util.List;

/**
 * 埋点管理（数据库）
 */
public class ExposureCountDao {

    public static final String DB_NAME = "ExposureCountDaoEntity"; //默认数据库名称
    public static final int DB_VERSION = 1;
    private DbUtils dbUtils; //数据库管理对象

    public ExposureCountDao(Context context) {
        this.dbUtils = DbUtils.create(context, DB_NAME, DB_VERSION, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils dbUtils, int old, int news) {
                // Any version increase drops the whole database, discarding stored counts rather
                // than migrating them.
                if (news > old) {
                    try {
                        dbUtils.dropDb();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 查询所有曝光数据
     */
    public List<ExposureCountEntity> findList() {
        List<ExposureCountEntity> exposureCountEntityList = null;
        try {
            exposureCountEntityList = dbUtils.findAll(ExposureCountEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return exposureCountEntityList;
    }

    /**
     * 保存曝光
     *
     * @param exposureCountEntity
     */
    public void save(ExposureCountEntity exposureCountEntity) {
        ExposureCountEntity entity = findExposureCount(String.valueOf(exposureCountEntity.getId()),
                exposureCountEntity.getType());
        try {
            if (entity != null) {
                // An existing row gains exactly one per call, whatever exposure value the argument
                // carries; a stored 4 becomes 5. A new entity is saved with the exposure it
                // already holds.
                entity.setExposure(entity.getExposure() + 1);
                dbUtils.update(entity);
            } else
                dbUtils.save(exposureCountEntity);
        } catch (Exception e) {
        }
    }

    /**
     * 查询曝光量
     *
     * @param id   id
     * @param type type
     * @return ExposureCountEntity
     */
    public ExposureCountEntity findExposureCount(String id, String type) {
        ExposureCountEntity exposureCountEntity = null;
        try {
            // With an empty type the match is on id alone, so the first row with that id is
            // returned whatever its type.
            if (!TextUtil.isEmpty(type)) {
                exposureCountEntity = dbUtils.findFirst(Selector.from(ExposureCountEntity.class).
                        where("id", "=", id).and("type", "=", type));
            } else {
                exposureCountEntity = dbUtils.findFirst(Selector.from(ExposureCountEntity.class)
                        .where("id", "=", id));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return exposureCountEntity;
    }

    /**
     * 删除所有曝光数据
     */
    public void removeAll() {
        try {
            // Loads all rows and deletes them as a list; when CommonUtil.isEmpty reports the list
            // empty, no delete is issued.
            List<ExposureCountEntity> list = findList();
            if (!CommonUtil.isEmpty(list)) {
                dbUtils.deleteAll(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
