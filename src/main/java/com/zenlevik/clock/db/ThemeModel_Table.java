/*
 * Maps ThemeModel objects to the theme table for DBFlow. It supplies the SQL for create, insert,
 * update and delete, binds model fields to statement parameters in the same column order those
 * statements use, and fills models back from cursor rows. The id column is an auto-increment key,
 * so plain inserts leave it out and updateAutoIncrement copies the key SQLite assigns back into
 * the model.
 */
package com.zenlevik.clock.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ThemeModel_Table extends ModelAdapter<ThemeModel> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id =
      new Property<Integer>(ThemeModel.class, "id");

  public static final Property<Long> themeId =
      new Property<Long>(ThemeModel.class, "themeId");

  public static final Property<String> name =
      new Property<String>(ThemeModel.class, "name");

  public static final Property<String> packageName =
      new Property<String>(ThemeModel.class, "packageName");

  public static final Property<String> url =
      new Property<String>(ThemeModel.class, "url");

  public static final Property<String> gifUrl =
      new Property<String>(ThemeModel.class, "gifUrl");

  /**
   * The order matches the column order of the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES =
      new IProperty[] {id, themeId, name, packageName, url, gifUrl};

  public ThemeModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ThemeModel> getModelClass() {
    return ThemeModel.class;
  }

  @Override
  public final String getTableName() {
    return "`theme`";
  }

  @Override
  public final ThemeModel newInstance() {
    return new ThemeModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both id and `id` match the backquoted cases; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`themeId`": {
        return themeId;
      }
      case "`name`": {
        return name;
      }
      case "`packageName`": {
        return packageName;
      }
      case "`url`": {
        return url;
      }
      case "`gifUrl`": {
        return gifUrl;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Writes the assigned key into the model so later updates and deletes, which match on id, target
   * that row.
   */
  @Override
  public final void updateAutoIncrement(ThemeModel model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ThemeModel model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<ThemeModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ThemeModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves id out so SQLite picks the key; bindToContentValues adds id when the full row is
   * wanted.
   */
  @Override
  public final void bindToInsertValues(android.content.ContentValues values,
      ThemeModel model) {
    values.put("`themeId`", model.themeId);
    values.put("`name`", model.name);
    values.put("`packageName`", model.packageName);
    values.put("`url`", model.url);
    values.put("`gifUrl`", model.gifUrl);
  }

  @Override
  public final void bindToContentValues(android.content.ContentValues values,
      ThemeModel model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the five non-key columns at positions start+1 to start+5; with start 0 this fills the
   * insert query's five placeholders.
   */
  @Override
  public final void bindToInsertStatement(
      com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      ThemeModel model, int start) {
    sqLiteStatement.bindLong(1 + start, model.themeId);
    sqLiteStatement.bindStringOrNull(2 + start, model.name);
    sqLiteStatement.bindStringOrNull(3 + start, model.packageName);
    sqLiteStatement.bindStringOrNull(4 + start, model.url);
    sqLiteStatement.bindStringOrNull(5 + start, model.gifUrl);
  }

  /**
   * Puts id at position 1 and shifts the rest by one (themeId at 2, gifUrl at 6) to match the six
   * placeholders of the compiled statement, which lists id first.
   */
  @Override
  public final void bindToStatement(
      com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      ThemeModel model) {
    sqLiteStatement.bindLong(1, model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Positions 1 to 6 fill the SET list and position 7 fills the WHERE clause, both with the
   * current id, so the key is rewritten to its own value.
   */
  @Override
  public final void bindToUpdateStatement(
      com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      ThemeModel model) {
    sqLiteStatement.bindLong(1, model.id);
    sqLiteStatement.bindLong(2, model.themeId);
    sqLiteStatement.bindStringOrNull(3, model.name);
    sqLiteStatement.bindStringOrNull(4, model.packageName);
    sqLiteStatement.bindStringOrNull(5, model.url);
    sqLiteStatement.bindStringOrNull(6, model.gifUrl);
    sqLiteStatement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(
      com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      ThemeModel model) {
    sqLiteStatement.bindLong(1, model.id);
  }

  /**
   * Its five placeholders and column order must stay in step with bindToInsertStatement; adding a
   * column means editing both, plus the compiled, update and creation queries.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `theme`(`themeId`,`name`,`packageName`,`url`,`gifUrl`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `theme`(`id`,`themeId`,`name`,`packageName`,`url`,`gifUrl`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `theme` SET `id`=?,`themeId`=?,`name`=?,`packageName`=?,`url`=?,`gifUrl`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `theme` WHERE `id`=?";
  }

  /**
   * AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `theme`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `themeId` INTEGER, `name` TEXT, `packageName` TEXT, `url` TEXT, `gifUrl` TEXT)";
  }

  /**
   * Missing or null columns fall back to defaults instead of failing, so a partial projection
   * still yields a model.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ThemeModel model) {
    model.id = cursor.getIntOrDefault("id");
    model.themeId = cursor.getLongOrDefault("themeId");
    model.name = cursor.getStringOrDefault("name");
    model.packageName = cursor.getStringOrDefault("packageName");
    model.url = cursor.getStringOrDefault("url");
    model.gifUrl = cursor.getStringOrDefault("gifUrl");
  }

  /**
   * An id of 0 or less short-circuits to false without a query, since such a model has never been
   * given a key.
   */
  @Override
  public final boolean exists(ThemeModel model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
        .from(ThemeModel.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  /**
   * Identifies a row only by id; themeId is not part of the key, so two rows may share a themeId.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ThemeModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
