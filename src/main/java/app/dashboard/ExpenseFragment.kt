/*
 * Shows one project's expenses as a pie chart and a list, each with one entry per category.
 * onCreate opens the default Realm, and onCreateView inflates the layout. onViewCreated reads the
 * project id from the host activity's "_id" extra and queries that project's records typed
 * "Expense". It then sums the amounts per category, sorts the totals and hands the same ordered
 * map to StatAdapter and to the chart. The Realm field is shared by these steps and closed in
 * onDestroy.
 */
package app.dashboard

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Document as Expense
import app.ui.StatAdapter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.talretix.projectmanager.R
import io.realm.Realm
import io.realm.RealmResults
import org.bson.types.ObjectId

class ExpenseFragment : Fragment() {


    private lateinit var realm: Realm
    lateinit var recyclerView: RecyclerView
    lateinit var expenseChart: PieChart
    lateinit var pieEntryArrayList: ArrayList<PieEntry>
    /**
     * Maps each category to its summed amount; a HashMap has no order, so the totals are sorted
     * before display.
     */
    private var expenseTotals = HashMap<String, Float>()
    private lateinit var expenseList: RealmResults<Expense>
    private lateinit var projectId: ObjectId
    /**
     * Nine slice colours; the chart library reuses them in turn when there are more categories
     * than colours.
     */
    private val chartColors = intArrayOf(
        Color.rgb(217, 80, 138),
        Color.rgb(254, 149, 7),
        Color.rgb(254, 247, 120),
        Color.rgb(106, 167, 134),
        Color.rgb(53, 194, 209),
        Color.rgb(179, 136, 255),
        Color.rgb(185, 246, 202),
        Color.rgb(255, 171, 145),
        Color.rgb(215, 204, 200)

    )

    override fun onDestroy() {
        super.onDestroy()
        realm.removeAllChangeListeners()
        realm.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.fse_rv)!!
        expenseChart = view.findViewById(R.id.fse_pieChartExpense)!!
        // The extra must be a valid ObjectId hex string; the constructor rejects any other text.
        projectId = ObjectId(activity?.intent?.getStringExtra("_id"))
        try {

            // The dotted field follows the expenseProject link, so only records of this project
            // whose type is exactly "Expense" match.
            expenseList = realm.where(Expense::class.java)
                .equalTo("expenseProject._id", projectId) // getting list of spend data
                .equalTo("expenseType", "Expense")
                .findAll()
        } catch (e: Exception) {
            Log.d("Exception :", e.toString())
        }
        // With no matching records, the list gets no adapter and the chart gets no data.
        if (!expenseList.isEmpty()) {
            Log.d("SIZE_1", expenseList.size.toString())
            // Sums amounts per category, e.g. Food 20 and Food 30 give Food 50. Every record needs
            // a non-null category and amount, or the !! throws. A view made again starts the sums
            // from empty.
            expenseTotals.clear()
            for (doc in expenseList)
            {
                val category = doc.expenseCategory
                var total = doc.expenseAmount
                if (expenseTotals.containsKey(category))
                    total = total?.plus(expenseTotals[category]!!)
                expenseTotals[category!!] = total!!
            }

            //SORT MAP
            val map = expenseTotals.toList().sortedWith(AmountDescComparator<Any>()).toMap()
            // The map was sorted with AmountDescComparator, and toMap() keeps that order, so list
            // rows and chart slices appear in the same order.
            Log.d("Expense map", expenseTotals.toString())
            Log.d("Sorted Expense map", map.toString())

            //ADAPTER
            val adapter = StatAdapter(requireContext(), map,projectId)
            recyclerView.adapter = adapter
            val layoutManager = LinearLayoutManager(context)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager

            //CHART
            pieEntryArrayList = ArrayList<PieEntry>()
            pieEntryArrayList.clear()
            for ((key, value) in map)
                // Each category becomes one slice, with its total as the value and its name as the
                // label.
                pieEntryArrayList.add(PieEntry(value.toFloat(), key))
            val pieDataSet = PieDataSet(pieEntryArrayList, "Expense")
            val pieData: PieData = PieData(pieDataSet)
            pieData.setValueFormatter(PercentFormatter(expenseChart))
            pieDataSet.valueLinePart1OffsetPercentage = 10f
            pieDataSet.valueLinePart2Length = 0.5f
            pieDataSet.valueLinePart1Length = 1.5f
            // Values and category names sit outside the slices, joined to them by lines in the
            // slice colour; the three settings above shape those lines.
            pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            pieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            pieDataSet.isUsingSliceColorAsValueLineColor = true
            pieDataSet.setValueTextColor(resources.getColor(R.color.text))
            pieData.setValueTextSize(5f)
            pieDataSet.setSliceSpace(10f)
            pieDataSet.setColors(*chartColors)
            expenseChart.animateXY(1000, 2000)
            expenseChart.setEntryLabelColor(resources.getColor(R.color.text))
            // Slices show shares of the sum: Food 50 and Rent 150 read as 25% and 75%.
            expenseChart.setUsePercentValues(true);
            expenseChart.isDrawHoleEnabled = true
            expenseChart.isRotationEnabled = true
            expenseChart.description.isEnabled = false
            // The margin around the pie leaves room for the labels drawn outside the slices.
            expenseChart.setExtraOffsets(25.0f, 25.0f, 25.0f, 25.0f)
            // No legend is needed because each slice carries its category name as its label.
            expenseChart.legend.isEnabled = false
            expenseChart.setDrawEntryLabels(true)
            expenseChart.setTransparentCircleRadius(0.0f)
            // With both radii at zero, the enabled hole draws nothing and the pie stays solid.
            expenseChart.setHoleRadius(0.0f)
            expenseChart.setData(pieData)
        }

    }

    /**
     * Runs before onViewCreated, so realm is ready for the query there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened here and closed in onDestroy(), so the query results are only used while the fragment
        // lives.
        realm = Realm.getDefaultInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.frag_stat_expense, container, false)

        return view
    }
}
