/*
 * Maps the Expense object schema onto Realm rows. The static block declares the expected schema,
 * ExpenseColumnInfo resolves each property's column key, and each proxy reads and writes one row
 * through its ProxyState. A proxy takes its realm, row and column keys from the thread-local
 * BaseRealm.objectContext when it is built, so callers fill that context, construct the proxy,
 * then clear the context. Getters and setters check that the realm is usable and go straight to
 * the row, and setters take a separate path while the object is still being built. copyOrUpdate
 * turns any Document into a managed proxy, either updating the row with the same _id or inserting
 * a new one, and it copies the linked Project recursively.
 */
package app.employee;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

import app.model.Document;
import app.model.Project;

public class ExpenseRealmProxy extends Document
    implements RealmObjectProxy, ExpenseModelInterface {

  /**
   * Holds the column key of each Expense property, looked up by name in the Expense object schema;
   * every accessor reads cells through these keys rather than by property name.
   */
  public static final class ExpenseColumnInfo extends ColumnInfo {
    public long idIndex;
    public long expenseTypeIndex;
    public long expenseAmountIndex;
    public long expenseNoteIndex;
    public long expenseDateIndex;
    public long expenseCategoryIndex;
    public long expenseProjectIndex;

    public ExpenseColumnInfo(OsSchemaInfo schemaInfo) {
      // The 7 matches the seven addColumnDetails calls below.
      super(7, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Expense");
      this.idIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.expenseTypeIndex = addColumnDetails("expenseType", "expenseType", objectSchemaInfo);
      this.expenseAmountIndex = addColumnDetails("expenseAmount", "expenseAmount", objectSchemaInfo);
      this.expenseNoteIndex = addColumnDetails("expenseNote", "expenseNote", objectSchemaInfo);
      this.expenseDateIndex = addColumnDetails("expenseDate", "expenseDate", objectSchemaInfo);
      this.expenseCategoryIndex = addColumnDetails("expenseCategory", "expenseCategory", objectSchemaInfo);
      this.expenseProjectIndex = addColumnDetails("expenseProject", "expenseProject", objectSchemaInfo);
    }

    /**
     * Copies every key from one instance to another; both arguments are cast to ExpenseColumnInfo,
     * so any other ColumnInfo type throws ClassCastException. A new column must be added here as
     * well as in the constructor.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ExpenseColumnInfo src = (ExpenseColumnInfo) rawSrc;
      final ExpenseColumnInfo dst = (ExpenseColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.expenseTypeIndex = src.expenseTypeIndex;
      dst.expenseAmountIndex = src.expenseAmountIndex;
      dst.expenseNoteIndex = src.expenseNoteIndex;
      dst.expenseDateIndex = src.expenseDateIndex;
      dst.expenseCategoryIndex = src.expenseCategoryIndex;
      dst.expenseProjectIndex = src.expenseProjectIndex;
    }
  }

  /**
   * The schema this class expects for Expense, built once when the class loads.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // The 7 matches the seven properties added below: six persisted values plus the expenseProject
    // link.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Expense", false, 7, 0);
    // _id is the only property given any true flags; setId treats it as the primary key, which
    // cannot change once the object exists.
    builder.addPersistedProperty("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
    builder.addPersistedProperty("", "expenseType", RealmFieldType.STRING, false, false,
        false);
    builder.addPersistedProperty("", "expenseAmount", RealmFieldType.FLOAT, false, false,
        false);
    builder.addPersistedProperty("", "expenseNote", RealmFieldType.STRING, false, false,
        false);
    builder.addPersistedProperty("", "expenseDate", RealmFieldType.DATE, false, false,
        false);
    builder.addPersistedProperty("", "expenseCategory", RealmFieldType.STRING, false, false,
        false);
    // A link column pointing at the Project schema, so it stores the linked row's object key, not
    // a copy of the project.
    builder.addPersistedLinkProperty("", "expenseProject",
        RealmFieldType.OBJECT, "Project");
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Both fields are set by realm$injectObjectContext and stay null until it runs; every accessor
   * dereferences them.
   */
  public ExpenseColumnInfo columnInfo;
  public ProxyState<Document> proxyState;

  /**
   * BaseRealm.objectContext must be filled for this thread before construction, as copyOrUpdate
   * does. After injection, setConstructionFinished moves the setters off their construction path.
   */
  public ExpenseRealmProxy() {
    super(null, null, null, null, null, null, null, 127);
    realm$injectObjectContext();
    proxyState.setConstructionFinished();
  }

  /**
   * Returns early when state already exists, so only the first context is kept. Otherwise it
   * copies the realm, row, column keys, default-value flag and excluded fields out of the
   * thread-local context, which the caller must clear afterward.
   */
  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (ExpenseColumnInfo) context.columnInfo;

    proxyState = new ProxyState<Document>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Reads the _id cell of the bound row. The checkIfValid call before each read or write throws if
   * the realm can no longer be used.
   */
  @Override
  public ObjectId getId() {
    proxyState.realm.checkIfValid();
    return (proxyState.row.getObjectId(columnInfo.idIndex));
  }

  /**
   * Does nothing while the object is being built; after that, any call throws RealmException, even
   * one with the current value.
   */
  @Override
  public void setId(ObjectId value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }
  }

  @Override
  public String getExpenseType() {
    proxyState.realm.checkIfValid();
    return (proxyState.row.getString(columnInfo.expenseTypeIndex));
  }

  /**
   * During construction the value is written only when acceptDefaultValue is set, and it goes
   * straight through the table by object key. After construction a null clears the cell and any
   * other value replaces it.
   */
  @Override
  public void setExpenseType(String value) {
    if (proxyState.underConstruction) {
      // Proxies built by copyOrUpdate set acceptDefaultValue to false, so their construction-time
      // writes are dropped.
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      if (value == null) {
        proxyState.row.getTable().setNull(columnInfo.expenseTypeIndex, proxyState.row.getObjectKey(), true);
      } else {
        proxyState.row.getTable().setString(columnInfo.expenseTypeIndex, proxyState.row.getObjectKey(), value, true);
      }
    } else {

      proxyState.realm.checkIfValid();
      if (value == null) {

        proxyState.row.setNull(columnInfo.expenseTypeIndex);
        return;
      }

      proxyState.row.setString(columnInfo.expenseTypeIndex, value);
    }
  }

  /**
   * A null cell comes back as null rather than 0, so callers can tell an unset amount from 0.0f.
   */
  @Override
  public Float getExpenseAmount() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.expenseAmountIndex)) {
      return null;
    }
    return (float) (proxyState.row.getFloat(columnInfo.expenseAmountIndex));
  }

  /**
   * Uses the same two paths as setExpenseType; a non-null Float is unboxed into the float column.
   */
  @Override
  public void setExpenseAmount(Float value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      if (value == null) {
        proxyState.row.getTable().setNull(columnInfo.expenseAmountIndex, proxyState.row.getObjectKey(), true);
      } else {
        proxyState.row.getTable().setFloat(columnInfo.expenseAmountIndex, proxyState.row.getObjectKey(), value, true);
      }
    } else {

      proxyState.realm.checkIfValid();
      if (value == null) {

        proxyState.row.setNull(columnInfo.expenseAmountIndex);
        return;
      }

      proxyState.row.setFloat(columnInfo.expenseAmountIndex, value);
    }
  }

  @Override
  public String getExpenseNote() {
    proxyState.realm.checkIfValid();
    return (proxyState.row.getString(columnInfo.expenseNoteIndex));
  }

  /**
   * Uses the same construction and post-construction paths as setExpenseType, applied to the note
   * column.
   */
  @Override
  public void setExpenseNote(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      if (value == null) {
        proxyState.row.getTable().setNull(columnInfo.expenseNoteIndex, proxyState.row.getObjectKey(), true);
      } else {
        proxyState.row.getTable().setString(columnInfo.expenseNoteIndex, proxyState.row.getObjectKey(), value, true);
      }
    } else {

      proxyState.realm.checkIfValid();
      if (value == null) {

        proxyState.row.setNull(columnInfo.expenseNoteIndex);
        return;
      }

      proxyState.row.setString(columnInfo.expenseNoteIndex, value);
    }
  }

  /**
   * Checks isNull before getDate, so an unset date returns null.
   */
  @Override
  public Date getExpenseDate() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.expenseDateIndex)) {
      return null;
    }
    return proxyState.row.getDate(columnInfo.expenseDateIndex);
  }

  /**
   * Uses the same two paths as setExpenseType; only the date column and the setDate call differ.
   */
  @Override
  public void setExpenseDate(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      if (value == null) {
        proxyState.row.getTable().setNull(columnInfo.expenseDateIndex, proxyState.row.getObjectKey(), true);
      } else {
        proxyState.row.getTable().setDate(columnInfo.expenseDateIndex, proxyState.row.getObjectKey(), value, true);
      }
    } else {

      proxyState.realm.checkIfValid();
      if (value == null) {

        proxyState.row.setNull(columnInfo.expenseDateIndex);
        return;
      }

      proxyState.row.setDate(columnInfo.expenseDateIndex, value);
    }
  }

  @Override
  public String getExpenseCategory() {
    proxyState.realm.checkIfValid();
    return (proxyState.row.getString(columnInfo.expenseCategoryIndex));
  }

  /**
   * Uses the same two paths as setExpenseType, applied to the category column.
   */
  @Override
  public void setExpenseCategory(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      if (value == null) {
        proxyState.row.getTable().setNull(columnInfo.expenseCategoryIndex, proxyState.row.getObjectKey(), true);
      } else {
        proxyState.row.getTable().setString(columnInfo.expenseCategoryIndex, proxyState.row.getObjectKey(), value, true);
      }
    } else {

      proxyState.realm.checkIfValid();
      if (value == null) {

        proxyState.row.setNull(columnInfo.expenseCategoryIndex);
        return;
      }

      proxyState.row.setString(columnInfo.expenseCategoryIndex, value);
    }
  }

  /**
   * Returns null for an empty link; otherwise the realm resolves the linked object key into a
   * managed Project.
   */
  @Override
  public Project getExpenseProject() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNullLink(columnInfo.expenseProjectIndex)) {
      return null;
    }
    return proxyState.realm.get(
        Project.class,
        proxyState.row.getLink(columnInfo.expenseProjectIndex),
        false,
        Collections.<String>emptyList());
  }

  /**
   * Links the expense to a managed Project, or clears the link when value is null.
   */
  @Override
  public void setExpenseProject(Project value) {
    final Realm realm = (Realm) proxyState.realm;
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      // A field named in the context's excluded list is left untouched during construction.
      if (proxyState.excludeFields.contains("expenseProject")) {
        return;
      }

      if (value != null) {
        boolean isManaged = value instanceof RealmObjectProxy;
        // An unmanaged Project is copied into this realm first, because a link can only point at
        // an existing row.
        if (!isManaged) {
          value = realm.copyToRealm(value);
        }
      }

      final Row row = proxyState.row;

      if (value == null) {
        row.nullifyLink(columnInfo.expenseProjectIndex);
        return;
      }

      // Runs on the managed value before its object key is taken for the link.
      proxyState.checkValidObject(value);

      row.getTable().setLink(
          columnInfo.expenseProjectIndex,
          row.getObjectKey(),
          ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(),
          true);
    } else {

      proxyState.realm.checkIfValid();
      if (value == null) {

        proxyState.row.nullifyLink(columnInfo.expenseProjectIndex);

        return;
      }

      // Outside construction no copy is made, and value is cast to RealmObjectProxy, so it must
      // already be managed; copyOrUpdate passes only managed projects or null here.
      proxyState.checkValidObject(value);

      proxyState.row.setLink(
          columnInfo.expenseProjectIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }
  }

  /**
   * Returns the managed Expense for object. That is the object itself when it already belongs to
   * this realm, a proxy already in cache, the row matching object's _id when update is set and
   * such a row exists, or otherwise a newly inserted row. cache maps source objects to managed
   * proxies for the whole copy, including the recursive Project copies, so a source met twice
   * resolves to one row.
   */
  public static Document copyOrUpdate(Realm realm, ExpenseColumnInfo columnInfo, Document object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (RealmObject.isManaged(object)) {
        if (proxy.realmGet$proxyState().realm != null) {
          // A managed object from another thread's realm is refused with IllegalArgumentException.
          if (proxy.realmGet$proxyState().realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
          }
          // A matching canonical path means the object already lives in this realm, so it is
          // returned uncopied; a different path falls through and is copied.
          if (proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return object;
          }
        }
      }
    }
    final BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // A source already copied in this pass returns its existing proxy, so no duplicate row is
    // made.
    RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
    if (cachedProxy != null) {
      return (Document) cachedProxy;
    }
    Document realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.schema.getTable(Document.class);
      long pkColumnIndex = columnInfo.idIndex;
      // Finds the row whose _id equals object's id. A result of -1 means there is none, and
      // canUpdate is cleared so the insert path runs.
      long rowIndex = table.findFirstObjectId(pkColumnIndex, object.getId());
      if (rowIndex != -1) {
        try {
          final UncheckedRow row = table.getUncheckedRow(rowIndex);
          // The context is filled only for the constructor and cleared in finally, so a failure
          // leaves no stale row on this thread.
          localContext.realm = realm;
          localContext.row = row;
          localContext.columnInfo = columnInfo;
          localContext.acceptDefaultValue = false;
          localContext.excludeFields = Collections.<String> emptyList();
          realmObject = new ExpenseRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          localContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      Table table = realm.schema.getTable(Document.class);
      // Overwrites every column of the found row with object's values; a null project is written
      // as an empty link.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addObjectId(columnInfo.idIndex, object.getId());
      builder.addString(columnInfo.expenseTypeIndex, object.getExpenseType());
      builder.addFloat(columnInfo.expenseAmountIndex, object.getExpenseAmount());
      builder.addString(columnInfo.expenseNoteIndex, object.getExpenseNote());
      builder.addDate(columnInfo.expenseDateIndex, object.getExpenseDate());
      builder.addString(columnInfo.expenseCategoryIndex, object.getExpenseCategory());

      Project expenseProjectObj = object.getExpenseProject();
      if (expenseProjectObj == null) {
        OsObjectBuilder.nativeAddNull(builder.builderPtr, columnInfo.expenseProjectIndex);
      } else {
        // A project already copied in this pass is linked to its cached proxy.
        Project cachedexpenseProject = (Project) cache.get(expenseProjectObj);
        if (cachedexpenseProject != null) {
          builder.addObject(columnInfo.expenseProjectIndex, cachedexpenseProject);
        } else {
          RealmSchema realmSchema = realm.schema;
          realmSchema.checkColumnInfo();
          ProjectRealmProxy.ProjectColumnInfo columnInfoNewrealmSavejsonexpenseProject = (ProjectRealmProxy.ProjectColumnInfo) realmSchema.columnIndices.getColumnInfo(Project.class);
          // An uncached project is copied recursively with update set to true, whatever this call
          // was given.
          builder.addObject(columnInfo.expenseProjectIndex, ProjectRealmProxy.copyOrUpdate(realm, columnInfoNewrealmSavejsonexpenseProject, expenseProjectObj, true, cache, flags));
        }
      }

      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy realmObjectProxy = cache.get(object);
      if (realmObjectProxy != null) {
        realmObject = (Document) realmObjectProxy;
      } else {
        // Creates the new row directly through the native object builder.
        Table table = realm.schema.getTable(Document.class);
        OsSharedRealm sharedRealm = table.sharedRealm;
        long sharedRealmPtr = sharedRealm.getNativePtr();
        table.nativeGetColumnNames(table.getNativePtr());
        long tablePtr = table.getNativePtr();
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        NativeContext context = sharedRealm.context;
        flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

        // Each field goes into the native builder, with nulls added explicitly. The id is passed
        // in its string form and the date as milliseconds since the epoch, so a Date whose
        // getTime() is 1000 is stored from 1000L.
        ObjectId id = object.getId();
        if (id == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.idIndex);
        } else {
          OsObjectBuilder.nativeAddObjectId(builderPtr, columnInfo.idIndex, id.toString());
        }
        String expenseType = object.getExpenseType();
        if (expenseType == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.expenseTypeIndex);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.expenseTypeIndex, expenseType);
        }
        Float expenseAmount = object.getExpenseAmount();
        if (expenseAmount == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.expenseAmountIndex);
        } else {
          OsObjectBuilder.nativeAddFloat(builderPtr, columnInfo.expenseAmountIndex, expenseAmount);
        }
        String expenseNote = object.getExpenseNote();
        if (expenseNote == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.expenseNoteIndex);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.expenseNoteIndex, expenseNote);
        }
        Date expenseDate = object.getExpenseDate();
        if (expenseDate == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.expenseDateIndex);
        } else {
          OsObjectBuilder.nativeAddDate(builderPtr, columnInfo.expenseDateIndex, expenseDate.getTime());
        }
        String expenseCategory = object.getExpenseCategory();
        if (expenseCategory == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.expenseCategoryIndex);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.expenseCategoryIndex, expenseCategory);
        }

        UncheckedRow row;
        try {
          // Creates the row. The builder is destroyed in finally, so its native memory is released
          // even when creation throws.
          long objectPtr = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
              tablePtr, builderPtr, false, false);
          row = new UncheckedRow(context, table, objectPtr);
        } finally {
          OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }

        // Wraps the new row in a proxy the same way the update path does, with acceptDefaultValue
        // off and the context cleared right after the constructor.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(Document.class);
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = rowColumnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = Collections.<String> emptyList();
        ExpenseRealmProxy proxyObject = new ExpenseRealmProxy();
        realmObject = proxyObject;
        objectContext.clear();
        // Cached before the project is resolved, so any lookup of object during the recursive
        // Project copy finds this proxy instead of inserting a second row.
        cache.put(object, proxyObject);

        Project expenseProjectObj = object.getExpenseProject();
        Project managedExpenseProject;
        if (expenseProjectObj == null) {
          managedExpenseProject = null;
        } else {
          Project cachedexpenseProject = (Project) cache.get(expenseProjectObj);
          // A project already copied in this pass is linked directly and the method returns at
          // once.
          if (cachedexpenseProject != null) {
            proxyObject.setExpenseProject(cachedexpenseProject);
            return realmObject;
          }
          RealmSchema realmSchema = realm.schema;
          realmSchema.checkColumnInfo();
          // Otherwise the project is copied with this call's update flag. setExpenseProject then
          // runs past construction, so it links the managed result, or clears the link when the
          // result is null.
          managedExpenseProject = ProjectRealmProxy.copyOrUpdate(realm, (ProjectRealmProxy.ProjectColumnInfo) realmSchema.columnIndices.getColumnInfo(Project.class), expenseProjectObj, update, cache, flags);
        }
        proxyObject.setExpenseProject(managedExpenseProject);
      }
    }
    return realmObject;
  }

  /**
   * Returns "Invalid object" for an object that is no longer valid. Otherwise it lists each field
   * as {name:value}, as in Expense = proxy[{_id:...},{expenseType:null},...], and shows the link
   * only as "Project" or "null", never the project's contents.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Expense = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expenseType:");
    stringBuilder.append(getExpenseType() != null ? getExpenseType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expenseAmount:");
    stringBuilder.append(getExpenseAmount() != null ? getExpenseAmount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expenseNote:");
    stringBuilder.append(getExpenseNote() != null ? getExpenseNote() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expenseDate:");
    stringBuilder.append(getExpenseDate() != null ? getExpenseDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expenseCategory:");
    stringBuilder.append(getExpenseCategory() != null ? getExpenseCategory() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expenseProject:");
    stringBuilder.append(getExpenseProject() != null ? "Project" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Hashes the realm path, table name and object key with the 17/31 scheme, never the field
   * values, which matches what equals compares. The key is folded to an int by xoring its halves:
   * key 5 gives 5 ^ 0 = 5, while key 2^32 gives 2^32 ^ 1, which truncates to 1.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only to another ExpenseRealmProxy in the same table at the same object key, on the same
   * realm path, frozen state and realm version. Field values are not compared, and the exact class
   * match means a plain Document never equals a proxy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (ExpenseRealmProxy.class != o.getClass()) return false;

    ExpenseRealmProxy aExpense = (ExpenseRealmProxy)o;

    BaseRealm realm = proxyState.realm;
    BaseRealm otherRealm = aExpense.proxyState.realm;
    String path = realm.configuration.canonicalPath;
    String otherPath = otherRealm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies from different realm versions differ even when they address the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aExpense.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    long objIndex = proxyState.row.getObjectKey();
    long otherObjIndex = aExpense.proxyState.row.getObjectKey();
    if (objIndex != otherObjIndex) return false;

    return true;
  }

}
