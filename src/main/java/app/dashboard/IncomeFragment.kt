/*
 * Shows one project's income as a pie chart and a list, each with one entry per category. The
 * project id comes from the host activity's "_id" extra. onViewCreated fetches that project's
 * records typed "Income" from the Realm opened in onCreate, adds up the amounts per category and
 * orders the totals. It gives the same ordered map to StatAdapter and to the chart, and onDestroy
 * closes the Realm.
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

class IncomeFragment : Fragment() {
    private lateinit var realm: Realm
    lateinit var recyclerView: RecyclerView
    lateinit var incomeChart: PieChart
    lateinit var pieEntryArrayList: ArrayList<PieEntry>
    /**
     * Keyed by category; being a HashMap it has no order, so its entries are sorted before use.
     */
    private var incomeTotals = HashMap<String, Float>()
    private lateinit var projectId: ObjectId
    private lateinit var incomeList: RealmResults<Expense>
    /**
     * One colour per slice in entry order; a tenth category starts the nine colours again.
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
recyclerView=view.findViewById(R.id.fsi_rv)!!
        incomeChart = view.findViewById(R.id.fsi_pieChartIncome)!!
        // Needs a valid ObjectId hex string under "_id", or the constructor throws.
        projectId = ObjectId(activity?.intent?.getStringExtra("_id"))

        try {

            // Matches only records whose linked expenseProject has this id and whose expenseType
            // is exactly "Income".
            incomeList = realm.where(Expense::class.java)
                .equalTo("expenseProject._id", projectId) // getting list of spend data
                .equalTo("expenseType", "Income")
                .findAll()
        } catch (e: Exception) {
            Log.d("Exception :", e.toString())
        }
        // An empty result leaves the list without an adapter and the chart without data.
        if (!incomeList.isEmpty()) {
            // Adds up amounts per category, e.g. Salary 100 and Salary 50 give Salary 150; a null
            // category or amount throws at the !!. A view made again starts the sums from empty.
            incomeTotals.clear()
            for (doc in incomeList)
            {
                val category = doc.expenseCategory
                var total = doc.expenseAmount
                if (incomeTotals.containsKey(category))
                    total = total?.plus(incomeTotals[category]!!)
                incomeTotals[category!!] = total!!
            }
            //SORT MAP
            val map = incomeTotals.toList().sortedWith(AmountAscComparator<Any>()).toMap()

            //ADAPTER
            val adapter = StatAdapter(requireContext(), map,projectId)
            // The map was ordered by AmountAscComparator, and toMap() keeps that order, so the
            // adapter rows and the slices below both follow it.
            recyclerView.adapter= adapter
            val layoutManager = LinearLayoutManager(context)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager

            //CHART
            pieEntryArrayList = ArrayList<PieEntry>()
            pieEntryArrayList.clear()
            for ((key, value) in map)
                // Each category becomes one slice, valued by its total and labelled by its name.
                pieEntryArrayList.add(PieEntry(value.toFloat(), key))
            val pieDataSet = PieDataSet(pieEntryArrayList, "Income")
            val pieData: PieData = PieData(pieDataSet)
            // Together with setUsePercentValues(true) below, slices read as shares: Salary 150 and
            // Bonus 50 show as 75% and 25%.
            pieData.setValueFormatter(PercentFormatter(incomeChart))
            pieDataSet.valueLinePart1OffsetPercentage = 10f
            pieDataSet.valueLinePart2Length = 0.5f
            pieDataSet.valueLinePart1Length = 1.5f
            pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            // Both the value and the category name are drawn outside their slice, linked to it by
            // lines in the slice colour.
            pieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            pieDataSet.isUsingSliceColorAsValueLineColor = true
            pieDataSet.setValueTextColor(resources.getColor(R.color.text))
            pieData.setValueTextSize(5f)
            pieDataSet.setSliceSpace(10f)
            pieDataSet.setColors(*chartColors)
            incomeChart.animateXY(1000, 2000)
            incomeChart.setEntryLabelColor(resources.getColor(R.color.text))
            incomeChart.setUsePercentValues(true);
            incomeChart.isDrawHoleEnabled = true
            incomeChart.isRotationEnabled = true
            incomeChart.description.isEnabled = false
            // Adds extra space on all four sides for those outside labels.
            incomeChart.setExtraOffsets(25.0f, 25.0f, 25.0f, 25.0f)
            // The legend is off because every slice is labelled with its category directly.
            incomeChart.legend.isEnabled = false
            incomeChart.setDrawEntryLabels(true)
            incomeChart.setTransparentCircleRadius(0.0f)
            // A zero hole and a zero transparent circle turn the enabled hole into a solid pie.
            incomeChart.setHoleRadius(0.0f)
            incomeChart.setData(pieData)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the close in onDestroy().
        realm = Realm.getDefaultInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.frag_stat_income, container, false)

        return view
    }
}
